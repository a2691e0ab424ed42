/*
 * Fragment-level Hilt component: one instance per fragment, built by the nested Builder from the
 * activity's AppComponent. The path is AppComponent.fragmentComponentBuilder, then fragment(...),
 * then build(). The component keeps only its parent and its fragment, and it passes view model
 * factory requests up to the parent.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import app.download.actions.WebFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.home.HomeEntryInjector;
import app.home.HomeFragmentComponent;
import app.home.LoadingFragmentComponent;
import app.settings.SettingsFragmentInjector;
import app.splash.ads.SplashFragmentInjector;
import app.trending.TrendingFragmentInjector;
import app.ui.dialogs.DialogFragmentInjector;
import app.ui.dialogs.SheetFragmentInjector;
import app.ui.files.FilesFragmentInjector;
import app.ui.guide.GuideFragmentInjector;
import app.ui.main.MainFragmentInjector;
import app.ui.media.MediaFragmentInjector;
import app.ui.start.StartFragmentInjector;
import app.ui.status.StatusFragmentInjector;
import app.ui.tabs.TabsFragmentInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * One class implements the injector interfaces of every fragment listed, so each of those
 * fragments gets a component of this same type.
 */
public final class SharedComponent implements StartFragmentInjector, MainFragmentInjector, MediaFragmentInjector, FilesFragmentInjector, TabsFragmentInjector, HomeEntryInjector, HomeFragmentComponent, LoadingFragmentComponent, DialogFragmentInjector, SheetFragmentInjector, GuideFragmentInjector,
        SettingsFragmentInjector, SplashFragmentInjector, TrendingFragmentInjector, StatusFragmentInjector, WebFragmentInjector, FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent appComponent;
    /**
     * The fragment this instance was built for, or null if build() ran before fragment(...).
     */
    public final Fragment fragment;

    public SharedComponent(AppComponent appComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.fragment = fragment;
    }

    // The fragments' view models come from the activity component's factory maker.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // AppComponent builds a new factory maker on each call, so repeated calls here also return
        // distinct objects.
        return appComponent.getHiltInternalFactoryFactory();
    }

    /** Hilt's builder of this component, asked for by FragmentComponentManager. */
    public static final class Builder implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        /**
         * Null until fragment(...) is called; build() passes whatever is held.
         */
        public Fragment fragment;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final FragmentComponentBuilder fragment(Fragment fragment) {
            // Returns this so the call can be chained into build().
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponent build() {
            // Each build() makes a new component, even when the same builder is reused.
            return new SharedComponent(appComponent, fragment);
        }
    }
}
