/*
 * Supplies a result from a block plus ViewModelConfig, and a payload Flow.
 */
package flow;

import config.ViewModelConfig;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Object provide(Function2 block, ViewModelConfig config);

    Flow providePayload();
}
