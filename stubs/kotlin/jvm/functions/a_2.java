// Stand-in for a shrunk name of kotlin.jvm.functions.Function0 (no arguments, a result).
package kotlin.jvm.functions;

public interface a_2<R> extends Function0<R> {
}
