/*
 * An empty marker interface: it declares no methods for its implementers.
 */
package unnamed;

public abstract interface Node
{
}
