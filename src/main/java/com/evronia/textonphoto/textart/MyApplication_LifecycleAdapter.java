/*
 * Forwards process lifecycle events to MyApplication. Only ON_START, delivered as a specific event
 * and not as an any-event pass, calls onMoveToForeground, and a non-null MethodCallsLogger can
 * refuse a repeat call.
 */
package com.evronia.textonphoto.textart;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication app;

  public MyApplication_LifecycleAdapter(MyApplication app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The any-event pass is ignored because MyApplication has no handler for every event.
    if (onAny) {
      return;
    }

    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // skip the call if it was already recorded
        if (!logger.approveCall("onMoveToForeground", 1)) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
