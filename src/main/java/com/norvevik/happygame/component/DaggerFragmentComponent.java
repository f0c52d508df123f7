/*
 * Implements FragmentComponent with the same builder-then-initialize flow as the activity
 * component: build demands an ActivityModule and an ApplicationComponent, substitutes a new
 * FragmentModule when none was given, and wires one cached provider for the Activity. getActivity
 * returns that single Activity for the life of the component, and inject hands the fragment to a
 * no-op members injector.
 */
package com.norvevik.happygame.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norvevik.happygame.module.ActivityFactory;
import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.module.FragmentModule;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {

    private Provider<Activity> activityProvider;

    private DaggerFragmentComponent(FragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {

        return new FragmentComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentComponentBuilder builder) {

        // Only the ActivityModule feeds a provider; ScopedProvider makes the first provideActivity
        // result the one returned by every later getActivity.
        this.activityProvider = ScopedProvider.create(ActivityFactory.create(builder.activityModule));
    }

    @Override
    public Activity getActivity() {

        return activityProvider.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(Fragment fragment) {

        // The no-op injector sets no fields, so the fragment is left as it was.
        MembersInjectors.noOp().injectMembers(fragment);
    }

    public static final class FragmentComponentBuilder {

        private FragmentModule fragmentModule;

        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private FragmentComponentBuilder() {

        }

        /**
         * Checks run in order: a missing activityModule fails first, then a default FragmentModule
         * is filled in, then a missing applicationComponent fails; both failures are
         * IllegalStateException.
         */
        public FragmentComponent build() {

            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            // FragmentModule takes no constructor arguments, so unlike the two required inputs a
            // default instance can be made here.
            if (fragmentModule == null) {
                this.fragmentModule = new FragmentModule();
            }

            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }

            return new DaggerFragmentComponent(this);
        }

        public FragmentComponentBuilder activityModule(
                ActivityModule activityModule) {

            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Passing null throws NullPointerException at once rather than falling back to the default
         * made in build.
         */
        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public FragmentComponentBuilder applicationComponent(
                ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
