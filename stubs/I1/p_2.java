// Stand-in for the Play Billing consume parameters: the token of the purchase to consume.
package I1;

public final class p_2 {

    public String a;
}
