package supplier;

/**
 * Marks the app's value suppliers (AttrUtils, FontResultCallback). Their create() read a flag of
 * the ads SDK's measurement internals, which no library serves, so no member is left here.
 */
public interface ValueSupplier {
}
