// Stand-in for SmartRefreshLayout's MultiPurposeListener (the library is not served): a type only, as this project calls none of its
// members.
package unnamed;

public interface MultiPurposeListener {
}
