// Stand-in for the engine's action parameters.
package com.renrifen.behavior;

import com.renrifen.action.cooked.ParameterType;

import java.util.HashMap;

public class Context extends HashMap<ParameterType, Object> {
}
