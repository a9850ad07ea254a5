/*
 * Splash delay timer that ticks once per second and does nothing on each tick. When it finishes,
 * it opens MainActivity. If the application is a MyApplication, it first goes through that
 * application's app-open ad manager, and MainActivity starts only from the ad completion listener.
 */
package app.listeners;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.evronia.textonphoto.textart.MyApplication;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        Application application = splashActivity.getApplication();
        // Any other Application type skips the ad step and starts MainActivity at once.
        if (!(application instanceof MyApplication)) {
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            return;
        }
        ((MyApplication) application).appOpenAdManager.showAdIfAvailable(splashActivity, new MyApplication.OnAdCompleteListener() {
            @Override
            public final void onComplete() {
                Context context = SplashCountdownTimer.this.activity;
                context.getClass();
                context.startActivity(new Intent(context, MainActivity.class));
            }
        });
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public SplashCountdownTimer(SplashActivity splashActivity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = splashActivity;
    }
}
