// Stand-in for the Fabric loader's side mark.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
