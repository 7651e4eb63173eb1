package com.rennotec.hardsport.ProductList.winer;

/** Named by ModelConfig's band models only. */
public class DataProcessing {
}
