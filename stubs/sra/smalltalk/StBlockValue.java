/*
 * Replaces the sra.smalltalk library class StBlockValue: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

/**
 * A value computed by a block from its arguments, each time it is asked.
 */
public class StBlockValue extends StModel {
	protected StBlockClosure block;
	protected StObject[] arguments;

	public static StBlockValue Block_arguments_(StBlockClosure aBlock, StObject[] anArray) {
		StBlockValue aValue = new StBlockValue();
		aValue.block = aBlock;
		aValue.arguments = anArray;
		return aValue;
	}

	public Object value() {
		if (arguments.length == 0) return block.value();
		if (arguments.length == 1) return block.value_(arguments[0]);
		return block.value_value_(arguments[0], arguments[1]);
	}
}
