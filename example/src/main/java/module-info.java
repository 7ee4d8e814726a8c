// The example host: the stand-in engine, which finds the dialogue plug-in on the module path.
module renrifen.example {
	requires renrifen.core;
}
