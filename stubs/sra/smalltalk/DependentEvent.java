/*
 * Replaces the sra.smalltalk library class DependentEvent: a small stand-in written from its
 * callers. It tells a dependent which aspect of its model changed.
 */
package sra.smalltalk;

import java.util.EventObject;

public class DependentEvent extends EventObject {
	protected StSymbol aspect;
	protected Object parameter;

	public DependentEvent(Object source, StSymbol aspect, Object parameter) {
		super(source);
		this.aspect = aspect;
		this.parameter = parameter;
	}

	public StSymbol getAspect() {
		return aspect;
	}

	public Object getParameter() {
		return parameter;
	}
}
