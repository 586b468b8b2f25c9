package app.di;

import factories.ViewModelFactory;
import generated.GeneratedComponent;

/**
 * Groups the interfaces that AppComponent.ViewModelComponentImpl has to implement.
 */
public abstract class ViewModelComponentBuilderBase implements ViewModelFactory.ViewModelMapEntryPoint, GeneratedComponent {
}
