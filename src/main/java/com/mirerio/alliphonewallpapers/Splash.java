/*
 * Splash screen that slides its text in and its image out. After 4000 ms it starts MainActivity
 * with a custom transition. The runnable is posted on a field handler so that onDestroy can cancel
 * it, and MainActivity is then not started if the splash is destroyed before the delay ends.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityOptionsCompat;

public class Splash extends AppCompatActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TextView splashText = findViewById(R.id.splash_text);
        Animation slideIn = AnimationUtils.loadAnimation(this,R.anim.slide_in_right);
        splashText.startAnimation(slideIn);

        ImageView imageView = findViewById(R.id.splash_image);
        Animation slide_out = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);
        imageView.startAnimation(slide_out);

        handler = new Handler();
        // The runnable runs on the main thread 4000 ms after onCreate, once the entrance
        // animations have had time to play.
        handler.postDelayed(new Runnable() {

            public Intent intent;
            @Override
            public void run() {
                intent = new Intent(Splash.this, MainActivity.class);
                // The same slide animations serve as the transition: MainActivity enters from the
                // right while the splash leaves to the left.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(Splash.this, R.anim.slide_in_right, R.anim.slide_out_left);
                startActivity(intent,options.toBundle());
            }
        },4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null argument removes every pending callback, including the delayed MainActivity
        // launch.
        handler.removeCallbacksAndMessages(null);
    }
}
