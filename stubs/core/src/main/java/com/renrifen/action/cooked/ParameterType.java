// Stand-in for the engine's action parameter names.
package com.renrifen.action.cooked;

public enum ParameterType {
	VALID_OBSERVERS,
	TARGET_NAME,
}
