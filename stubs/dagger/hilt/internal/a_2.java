// Stand-in for Hilt's shrunk GeneratedComponent marker: the type every generated component implements, joined to the real marker that Hilt's entry points look for.
package dagger.hilt.internal;

public interface a_2 extends GeneratedComponent {
}
