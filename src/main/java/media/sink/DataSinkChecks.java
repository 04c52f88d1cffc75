/*
 * Its static initializer builds one BaseFragment, not kept, when the class first initializes.
 */
package media.sink;

import dispatch.BaseFragment;

public final class DataSinkChecks {

  static {
    new BaseFragment("DefaultDataSinkChecks", 22);
  }
}
