// Stand-in for io.realm.annotations.Required (Realm Java 3.x): marks a field whose column takes no null; the
// in-memory stand-in store reads it for models that have no generated proxy.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
