package com.misanor.infrakeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A full-screen splash shows for two seconds before MainActivity opens. finish() removes it so
 * back does not return here.
 */
public class Splash extends AppCompatActivity {

    private Thread myThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        myThread = new Thread(){
            @Override
            public void run() {

                try {

                    // onDestroy interrupts this wait. The catch then only prints the trace, and
                    // MainActivity is not started by this splash.
                    sleep(2000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();

                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    @Override
    protected void onDestroy() {
        // Back or a rotation during the wait destroys this splash. Only the splash on screen,
        // including the one a rotation recreates, goes on to open MainActivity.
        myThread.interrupt();
        super.onDestroy();
    }
}
