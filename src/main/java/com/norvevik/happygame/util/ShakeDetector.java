/*
 * Detects a shake from accelerometer readings and tells the registered listener. start registers
 * this object with the sensor service and stop unregisters it. Between them, each reading that
 * comes at least 70 ms after the last sampled one is compared with that sample, and a large enough
 * change per millisecond fires onShake.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.norvevik.data.log.Logger;

/**
 * description : 摇一摇
 */

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OnShakeListener listener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastSampleTime;
    private Context context;
    private static final int SHAKE_THRESHOLD = 3000; // 力度
    private static final int SAMPLE_INTERVAL_MS = 70; // 取样间隔

    public ShakeDetector(Context context) {
        this.context = context;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer nothing is registered, so no events arrive.
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            Logger.logWithTag("GuessDetailBetFragment", "register");
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }

    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();
        // The first event compares against time 0 and zero readings, so its diffTime is huge and
        // its speed near zero.
        long diffTime = curTime - lastSampleTime;
        if (diffTime >= SAMPLE_INTERVAL_MS) {
            lastSampleTime = curTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Change magnitude divided by elapsed ms, times 10000: a 25 m/s² change over 80 ms
            // gives 3125, which reaches the 3000 threshold.
            double speed = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)) / diffTime * 10000;
            if (speed >= SHAKE_THRESHOLD) {
                // setOnShakeListener must have been called before start, since the listener is
                // invoked here without a null check.
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger.log("onAccuracyChanged");
    }

    public interface OnShakeListener {
        void onShake();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }
}
