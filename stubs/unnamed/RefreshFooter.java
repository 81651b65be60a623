// Stand-in for SmartRefreshLayout's RefreshFooter (the library is not served): a refresh component, with none of its
// own members called in this project.
package unnamed;

public interface RefreshFooter extends RefreshInternal {
}
