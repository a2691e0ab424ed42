package app.activity.handlers;

/**
 * Injector of MainActivity (Hilt's MainActivity_GeneratedInjector). ActivityStartupTask sets the
 * one injected field itself from AppComponent.createRepository().
 */
public interface ActivityInjector {
}
