/*
 * Auth exception that rejects a null error type but keeps only the message.
 */
package com.google.android.gms.auth;

import unnamed.AuthErrorType;
import unnamed.AuthException;
import unnamed.Checks;

public class UserRecoverableAuthException extends AuthException {

  public UserRecoverableAuthException(String message, AuthErrorType authErrorType) {
    super(message);
    Checks.checkNotNull(authErrorType);
  }
}
