// Stand-in for Arrangement.spacedBy (R8 name r.f): the real spacedBy(space.dp), wrapped.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class f(space: Float) : b_2(Arrangement.spacedBy(space.dp))
