// Stand-in for a shrunk name of kotlin.jvm.functions.Function3 (three arguments and a result).
package kotlin.jvm.functions;

public interface q<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
