package app.di;

import app.components.ViewModelScope;
import app.generated.InjectedComponent;

public final class ProviderHolder implements ViewModelScope, InjectedComponent {
    /**
     * Never assigned here, so it stays null until set from outside.
     */
    public UseCaseProvider useCaseProvider;
}
