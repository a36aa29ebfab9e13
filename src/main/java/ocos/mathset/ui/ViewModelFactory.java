/*
 * A shared no-argument Kotlin function that builds a new GameSettingsViewModelFactory on each
 * call. NumberPuzzleActivity uses it as its lazy view-model factory producer.
 */
package ocos.mathset.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.GameSettingsViewModelFactory;

public final class ViewModelFactory
        extends Lambda
        implements Function0 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameSettingsViewModelFactory();
    }
}
