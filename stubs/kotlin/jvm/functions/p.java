// Stand-in for a shrunk name of kotlin.jvm.functions.Function2 (two arguments and a result).
package kotlin.jvm.functions;

public interface p extends Function2<Object, Object, Object> {
}
