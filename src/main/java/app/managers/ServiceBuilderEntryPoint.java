package app.managers;

/** Hilt's service-component entry point of the application component; the app has no Hilt service, so it declares nothing. */
public interface ServiceBuilderEntryPoint {
}
