package com.google.android.apps.turbo.featureeligibilityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import unnamed.BinderChannel;
import unnamed.CheckFeatureEligibilityRequest;
import unnamed.CheckFeatureEligibilityResponse;
import unnamed.MethodDescriptor;
import unnamed.MethodType;
import unnamed.ProtoMarshaller;
import unnamed.StatusRuntimeException;

@RunWith(RobolectricTestRunner.class)
public class FeatureEligibilityEndpointServiceTest {
  private static final Intent BIND = new Intent("grpc.io.action.BIND");

  /** With the service flag off, the bind yields no binder and the service stops itself. */
  @Test
  public void disabledServiceGivesNoBinderAndStopsItself() {
    TestFlags.set("FeatureEligibility__enable_feature_eligibility_service", false);
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    assertNull(controller.get().onBind(BIND));
  }

  /** Bound, the endpoint serves only its one service name: a method of another service is UNIMPLEMENTED. */
  @Test
  public void callToAnotherServiceIsUnimplemented() {
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
        () -> call(bind(controller), "com.example.OtherService/CheckFeatureEligibility"));
    assertEquals(StatusRuntimeException.UNIMPLEMENTED, refused.code);
  }

  /** The endpoint's server lives with the service: once the service is destroyed, calls are UNAVAILABLE. */
  @Test
  public void destroyedServiceNoLongerServes() {
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    IBinder binder = bind(controller);
    controller.destroy();
    StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
        () -> call(binder, "com.example.OtherService/CheckFeatureEligibility"));
    assertEquals(StatusRuntimeException.UNAVAILABLE, refused.code);
  }

  private static IBinder bind(ServiceController<FeatureEligibilityEndpointService> controller) {
    IBinder binder = controller.get().onBind(BIND);
    assertNotNull(binder);
    return binder;
  }

  private static void call(IBinder binder, String fullMethodName) {
    MethodDescriptor method = new MethodDescriptor(MethodType.UNARY, fullMethodName,
        new ProtoMarshaller(CheckFeatureEligibilityRequest.DEFAULT_INSTANCE),
        new ProtoMarshaller(CheckFeatureEligibilityResponse.DEFAULT_INSTANCE));
    new BinderChannel(binder).blockingUnaryCall(method, CheckFeatureEligibilityRequest.DEFAULT_INSTANCE);
  }
}
