/*
 * Wraps a MutableHashMap so equality, hash code and text all follow that map; two keys are equal
 * exactly when their maps are equal.
 */
package scatter;

import collection.MutableHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ScatterMultiMapKey {
   public final MutableHashMap map;

   public ScatterMultiMapKey(MutableHashMap map) {
      this.map = map;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ScatterMultiMapKey ? Intrinsics.areEqual(this.map, ((ScatterMultiMapKey)other).map) : false;
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public final String toString() {
      return "MutableScatterMultiMap(map=" + this.map + ")";
   }
}
