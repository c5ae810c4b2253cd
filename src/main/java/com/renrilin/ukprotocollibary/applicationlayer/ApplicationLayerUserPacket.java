/*
 * Keeps sex as a boolean, age and height as integers and weight as a double, all fixed at
 * construction and with no getters.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerUserPacket {
    private final boolean sex;
    private final int age;
    private final int height;
    private final double weight;

    public ApplicationLayerUserPacket(boolean sex, int age, int height, double weight) {
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }
}
