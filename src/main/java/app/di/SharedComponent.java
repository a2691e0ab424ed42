package app.di;

import app.base.BaseInjectFragment;
import app.components.FragmentScope;
import app.download.actions.DownloadFragmentInjector;
import app.generated.InjectedComponent;
import app.home.HomeEntryInjector;
import app.home.HomeFragmentComponent;
import app.home.LoadingFragmentComponent;
import app.settings.SettingsFragmentInjector;
import app.splash.ads.SplashFragmentInjector;
import app.trending.HiltComponent;
import app.ui.dialogs.DialogFragmentInjector;
import app.ui.dialogs.SheetFragmentInjector;
import app.ui.files.FilesFragmentInjector;
import app.ui.guide.GuideFragmentInjector;
import app.ui.main.MainFragmentInjector;
import app.ui.media.MediaFragmentInjector;
import app.ui.start.StartFragmentInjector;
import app.ui.status.StatusFragmentInjector;
import app.ui.tabs.TabsFragmentInjector;

/**
 * One fragment-level type implements every fragment injector interface listed, so any of those
 * fragments can be handed the same component. It holds only the parent AppComponent and the
 * fragment it was built for.
 */
public final class SharedComponent implements StartFragmentInjector, MainFragmentInjector, MediaFragmentInjector, FilesFragmentInjector, TabsFragmentInjector, HomeEntryInjector, HomeFragmentComponent, LoadingFragmentComponent, DialogFragmentInjector, SheetFragmentInjector, GuideFragmentInjector,
        SettingsFragmentInjector, SplashFragmentInjector, HiltComponent, StatusFragmentInjector, DownloadFragmentInjector, FragmentScope, InjectedComponent {
    public final AppComponent appComponent;
    public final BaseInjectFragment fragment;

    public SharedComponent(AppComponent appComponent, BaseInjectFragment fragment) {
        this.appComponent = appComponent;
        this.fragment = fragment;
    }
}
