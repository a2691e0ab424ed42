package app.home;

/** Fragment injector of a home entry screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface HomeEntryInjector {
}
