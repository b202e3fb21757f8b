/*
 * Stand-in for the maker's framework (com.selmelia.andframe.bigapple), which is not served:
 * marks a field that BaseActivity binds to the view with this id.
 */
package com.selmelia.andframe.bigapple.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    int value();
}
