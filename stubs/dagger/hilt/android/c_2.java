// Stand-in for Hilt's shrunk ViewModelLifecycle: the lifecycle a view-model component is built with.
package dagger.hilt.android;

public interface c_2 {
}
