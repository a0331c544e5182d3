// Compile-only stand-in for foundation ContentInViewNode (R8 name p.i_2); no job reaches it.
package p;

public final class i_2 {
    public ScrollRequestsStandIn t;
    public boolean y;
    public boolean w;
    public ScrollLogicStandIn r;
}
