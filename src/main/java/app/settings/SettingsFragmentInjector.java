package app.settings;

/** Fragment injector of the settings screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface SettingsFragmentInjector {
}
