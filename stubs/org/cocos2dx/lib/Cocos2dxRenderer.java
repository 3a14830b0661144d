// Stand-in for the Cocos2d-x engine's renderer (the engine is not rebuilt here): it draws nothing.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
}
