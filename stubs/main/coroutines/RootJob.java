// Adapter for kotlinx's Job(parent) (R8-renamed): the real kotlinx.coroutines.JobImpl.
package coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class RootJob extends JobImpl {
    public RootJob(Job parent) {
        super(parent);
    }
}
