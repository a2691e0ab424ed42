package app.di;

/** Injector of MyApplication (Hilt's MyApplication_GeneratedInjector); MyApplication has no injected fields. */
public interface ApplicationInjector {
}
