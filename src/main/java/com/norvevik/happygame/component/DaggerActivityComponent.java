/*
 * Implements ActivityComponent: a builder collects an ActivityModule and an ApplicationComponent,
 * build checks that both are set, and the constructor wires a cached provider for the Activity.
 * Each getActivity call on one component instance returns the same Activity, obtained once through
 * ActivityFactory from the module.
 */
package com.norvevik.happygame.component;

import android.app.Activity;

import com.norvevik.happygame.module.ActivityFactory;
import com.norvevik.happygame.module.ActivityModule;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {

    private Provider<Activity> activityProvider;

    private DaggerActivityComponent(ActivityComponentBuilder builder) {
        // Checked only when JVM assertions are enabled; build is the only caller and always passes
        // itself.
        assert builder != null;
        initialize(builder);
    }

    public static ActivityComponentBuilder builder() {

        return new ActivityComponentBuilder();

    }

    private void initialize(final ActivityComponentBuilder builder) {

        // Reads the module from the builder; the module's provideActivity is not called here but
        // on the first getActivity.
        this.activityProvider = ScopedProvider.create(ActivityFactory.create(builder.activityModule));

    }

    @Override
    public Activity getActivity() {

        return activityProvider.get();
    }

    public static final class ActivityComponentBuilder {

        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private ActivityComponentBuilder(){

        }

        /**
         * Fails with IllegalStateException if either setter was never called; null arguments are
         * refused earlier by the setters with NullPointerException.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }

            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }

            return new DaggerActivityComponent(this);
        }

        /**
         * Setters return this so calls can be chained before build.
         */
        public ActivityComponentBuilder activityModule(
                ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponentBuilder applicationComponent(
                ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
