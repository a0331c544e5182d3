/*
 * Provides a LocalValue in one of two modes chosen by constructor and kept in kind. Mode 1 stores
 * an equality policy that provide passes to each ProvidedEntry; mode 0 stores a StaticValueState
 * that valueState returns, and its entries get no policy.
 */
package scatter;

import kotlin.jvm.functions.Function0;

public final class ScatterMultiMapFactory extends LocalValue {
   public final int kind;
   public final Object payload;

   public ScatterMultiMapFactory(Function0<Object> defaultValue) {
      super(defaultValue);
      kind = 1;
      EqualityPolicy policy = EqualityPolicy.DEFAULT;
      payload = policy;
   }

   @Override
   public final ProvidedEntry provide(Object value) {
      switch (kind) {
         case 0:
            // The third argument is true only when the provided value is null.
            return new ProvidedEntry(this, value, value == null, null, true);
         default:
            return new ProvidedEntry(this, value, value == null, (MutationPolicy) payload, true);
      }
   }

   @Override
   public ValueState valueState() {
      switch (kind) {
         case 0:
            return (StaticValueState) payload;
         default:
            return super.valueState();
      }
   }

   public ScatterMultiMapFactory() {
      super(DefaultSuppliers.FALLBACK);
      kind = 0;
      payload = new StaticValueState();
   }
}
