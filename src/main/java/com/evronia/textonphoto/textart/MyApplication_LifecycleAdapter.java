package com.evronia.textonphoto.textart;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Dispatches process lifecycle events to MyApplication; only ON_START is handled.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication app;

  public MyApplication_LifecycleAdapter(MyApplication app) {
    this.app = app;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger c) {
    boolean hasLogger = c != null;
    if (onAny) {
      return;
    }

    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // skip the call if it was already recorded
        Integer calls = (Integer) ((Map) c.a).get("onMoveToForeground");
        int mask = calls != null ? calls : 0;
        boolean wasCalled = (mask & 1) != 0;
        ((Map) c.a).put("onMoveToForeground", mask | 1);
        if (wasCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
