/*
 * Feeds fake accelerometer readings to ShakeDetector through Robolectric's shadow SensorManager
 * and counts onShake calls, then checks that stop() unregisters the detector.
 */
package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    /** The bet page picks a random bet on a shake: a hard jolt counts, a gentle tilt does not. */
    @Test
    public void onlyAJoltAboveTheThresholdIsAShake() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before start(), so the detector finds an accelerometer when it registers.
        shadowOf(sensorManager).addSensor(accelerometer);

        ShakeDetector detector = new ShakeDetector(context);
        final AtomicInteger shakes = new AtomicInteger();
        detector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                shakes.incrementAndGet();
            }
        });
        detector.start();

        // Resting gravity, a tiny change, then a jump of 150 on x: only the third reading should
        // raise the count, to 1.
        float[][] readings = {{0f, 0f, 9.8f}, {0.5f, 0f, 9.8f}, {150f, 0f, 9.8f}};
        int[] expected = {0, 0, 1};
        for (int i = 0; i < readings.length; i++) {
            Thread.sleep(80);
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, readings[i]).build());
            assertEquals(expected[i], shakes.get());
        }

        detector.stop();
        // hasListener is given the detector itself, so ShakeDetector is the SensorEventListener it
        // registers and removes.
        assertEquals(false, shadowOf(sensorManager).hasListener(detector));
    }
}
