/*
 * Lets a scheduler build results from a c1_2, then hand them back through observe.
 */
package app.realm;

import io.realm.c1_2;
import io.realm.o1_2;
import io.realm.w1;

public interface ResultsProvider<T extends o1_2> {
    w1<T> createResults(c1_2 transaction);

    void observe(w1 results);
}
