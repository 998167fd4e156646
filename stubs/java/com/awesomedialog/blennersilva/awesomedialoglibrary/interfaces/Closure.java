/* Stand-in for AwesomeDialog's Closure: the action of a dialog button. */
package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

public interface Closure {
    void exec();
}
