/*
 * Counts down a banner timer and pushes the time left to the shared MyApplication.bannerCountdown
 * LiveData as a minutes and seconds pair, also printing it to standard output. postValue lets the
 * timer post from any thread, and observers receive the latest pair on the main thread.
 */
package app.di;

import android.os.CountDownTimer;

import kotlin.Pair;
import com.cytadex.videodownloader.MyApplication;

public final class BannerCountdown extends CountDownTimer {
    @Override
    public void onFinish() {
        // On finish it sends a (0, 0) pair, the same shape onTick sends.
        MyApplication.bannerCountdown.postValue(new Pair(0L,0L));
        System.out.println("Countdown finished!");
    }

    public BannerCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainders: 125500 ms gives 125 s, shown as 2 minutes and 5
        // seconds.
        long secondsLeft = millisUntilFinished / 1000;
        long minutes = secondsLeft / 60;
        long seconds = secondsLeft % 60;
        MyApplication.bannerCountdown.postValue(new Pair(minutes,seconds));
        String timeLeft = "Time left: " + minutes + " minutes and " + seconds + " seconds";
        System.out.println(timeLeft);
    }
}
