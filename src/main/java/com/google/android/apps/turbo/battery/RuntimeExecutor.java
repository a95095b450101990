/*
 * Runs a command as a separate process and returns a reader over its standard output, which the
 * caller reads and closes.
 */
package com.google.android.apps.turbo.battery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Executor running a command.
 */
public class RuntimeExecutor {

    public RuntimeExecutor () {
    }

    public BufferedReader execute(String command) throws IOException {
        Process process = Runtime.getRuntime().exec(command);
        return new BufferedReader(new InputStreamReader(process.getInputStream()));
    }
}
