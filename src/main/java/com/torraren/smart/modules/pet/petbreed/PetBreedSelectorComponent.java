package com.torraren.smart.modules.pet.petbreed;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

/**
 * @Describe 宠物品种选择管理
 */
@FragmentScoped
@Component(
        dependencies = {AppComponent.class},
        modules = PetBreedSelectorPresenterModule.class
)
public interface PetBreedSelectorComponent extends InjectComponent<PetBreedSelectorActivity> {
}
