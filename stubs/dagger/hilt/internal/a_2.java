// Stand-in for Hilt's shrunk GeneratedComponent marker: the type every generated component implements.
package dagger.hilt.internal;

public interface a_2 extends GeneratedComponent {
}
